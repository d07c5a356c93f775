/*
 * Gives the login screen a Flutter activity type that adds nothing to PrinotroFlutterActivity.
 */
package com.prinotro.auth

import com.prinotro.backstage.base.base.PrinotroFlutterActivity

class LoginActivityFlutter : PrinotroFlutterActivity()
