/*
 * Checks two parts of the smart card code. SmartCardModule.fromCode maps a module code to its
 * module and falls back to DEFAULT for an unknown code, and getBusiness answers an empty string
 * for a known and an unknown module alike. CardPreferences.saveUserConfig, given a server config
 * that hides the door access card type, switches access off for the signed-in user but leaves pay
 * on. The second test writes the static ACCESS_DISPLAY flag and sets it back to true at its end.
 */
package com.taltevo.android.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.taltevo.android.card.module.SmartCardBusinessController;
import com.taltevo.android.card.module.SmartCardModule;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.rest.user.GetUserConfigAfterStartupResponse;
import com.taltevo.rest.user.SmartCardDisplayConfig;
import com.taltevo.rest.user.SmartCardInfo;
import com.taltevo.rest.user.SmartCardType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** The smart card: the business of a card module, and the card switches the server config sets. */
@RunWith(RobolectricTestRunner.class)
public class SmartCardTest {

    @Test
    public void lookupReturnsTheBusinessOfTheModule() {
        assertSame(SmartCardModule.ACCESS, SmartCardModule.fromCode(41000L));
        // The known module and the unknown one give the same empty business for the same id and
        // JSON.
        assertEquals("", SmartCardBusinessController.getBusiness(41000L, 7L, "{}"));
        // an unknown module gets the default business, built through the same (Long, String) constructor
        assertSame(SmartCardModule.DEFAULT, SmartCardModule.fromCode(12345L));
        assertEquals("", SmartCardBusinessController.getBusiness(12345L, 7L, "{}"));
    }

    @Test
    public void hiddenCardTypeIsSwitchedOffForTheUser() {
        Context context = RuntimeEnvironment.getApplication();
        LocalPreferences.saveLong(context, LocalPreferences.PREF_KEY_LAST_LOGON_UID, 10001L);
        // Access is switched on before the config is saved, so a false result afterwards can only
        // come from the saved config.
        CardPreferences.saveSupportAccess(context, true);

        SmartCardDisplayConfig access = new SmartCardDisplayConfig();
        access.setSmartCardType(SmartCardType.SMART_CARD_ACLINK.getCode());
        // A display value of 0 hides the card type for the user, even though its default value is
        // 1.
        access.setIsDisplay((byte) 0);
        access.setDefaultValue((byte) 1);
        SmartCardInfo info = new SmartCardInfo();
        info.setDisplayConfigs(Collections.singletonList(access));
        GetUserConfigAfterStartupResponse config = new GetUserConfigAfterStartupResponse();
        config.setSmartCardInfo(info);
        CardPreferences.saveUserConfig(context, config);

        assertFalse(CardPreferences.ACCESS_DISPLAY);
        assertFalse(CardPreferences.isSupportAccess(context));
        assertTrue(CardPreferences.isSupportPay(context));
        // The saved config reads back with its one display entry intact.
        assertEquals(1, CardPreferences.getUserConfig(context).getSmartCardInfo().getDisplayConfigs().size());
        // ACCESS_DISPLAY is static and outlives this test method, so it is put back to true and
        // later tests are not left with access hidden.
        CardPreferences.ACCESS_DISPLAY = true;
    }
}
