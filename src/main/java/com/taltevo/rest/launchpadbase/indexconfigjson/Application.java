package com.taltevo.rest.launchpadbase.indexconfigjson;

/**
 * Config of a main-screen tab that shows a business module, opened through its route.
 */
public class Application {
    /**
     * Route of the business module this tab opens.
     */
    private String router;

    public String getRouter() {
        return router;
    }

    public void setRouter(String router) {
        this.router = router;
    }
}
