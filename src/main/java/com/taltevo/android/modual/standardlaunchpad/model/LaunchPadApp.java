package com.taltevo.android.modual.standardlaunchpad.model;

/** An app of a launchpad layout: its name and the router that opens it. */
public class LaunchPadApp {
    private String name;
    /**
     * Both values stay null until their setters run. The router string is what opens the app.
     */
    private String router;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRouter() {
        return router;
    }

    public void setRouter(String router) {
        this.router = router;
    }
}
