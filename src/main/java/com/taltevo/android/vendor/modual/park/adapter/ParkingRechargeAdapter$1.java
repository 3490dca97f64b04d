package com.taltevo.android.vendor.modual.park.adapter;
