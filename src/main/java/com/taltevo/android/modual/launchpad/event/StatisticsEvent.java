/*
 * A plain carrier for a statistics event: a name plus string parameters.
 */
package com.taltevo.android.modual.launchpad.event;

import java.util.Map;

public class StatisticsEvent {

    public Map<String, String> param;
    public String eventName;
    public StatisticsEvent(){

    }

}
