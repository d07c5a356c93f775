package com.prinotro.sdk.v2.models.request

class UpdateUserData {

    /**
     * Body of a user update; no caller builds one yet, so it carries no field.
     */
    class Params
}
