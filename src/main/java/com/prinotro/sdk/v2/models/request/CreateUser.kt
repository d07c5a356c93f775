package com.prinotro.sdk.v2.models.request

/**
 * Body of a user creation; no caller builds one yet, so it carries no field.
 */
class CreateUser
