package com.taltevo.rest.banner;

/** One banner of a launchpad banner group. */
public class BannerDTO {
}
