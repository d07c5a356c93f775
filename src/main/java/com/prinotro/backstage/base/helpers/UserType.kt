/*
 * Account types with integer codes matched against the stored user type.
 */
package com.prinotro.backstage.base.helpers

enum class UserType(val value: Int) {
    TYPE_ADMIN(1),
    TYPE_PRO(2),
    TYPE_FREE(3)
}
