package com.prinotro.sdk.v2.models.response.security

/**
 * Answer to an MFA code check; no field of it is read yet.
 */
class UserAuthenticationJSON
