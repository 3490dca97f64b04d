package com.taltevo.rest.promotion;

/** One promoted entry (activity, business, service) of a launchpad feed; cached as JSON. */
public class ModulePromotionEntityDTO {
}
