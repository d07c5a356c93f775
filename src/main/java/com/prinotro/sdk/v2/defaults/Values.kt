package com.prinotro.sdk.v2.defaults

object Values {
    object User {
        /**
         * The fields GET /users/{userId} returns to the app.
         */
        const val backstageDefaultFields = "id,name,email,type,pictures,phone,planner"
    }
}
