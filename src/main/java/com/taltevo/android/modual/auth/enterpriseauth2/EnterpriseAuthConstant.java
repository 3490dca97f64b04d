package com.taltevo.android.modual.auth.enterpriseauth2;

/**
 * Marker of the classes that take part in the enterprise verification flow.
 */
public interface EnterpriseAuthConstant {
}
