/*
 * Adds nothing to PrinotroFlutterActivity; all of its behaviour is inherited.
 */
package com.prinotro.event.settings.view

import com.prinotro.backstage.base.base.PrinotroFlutterActivity

class SettingsFlutterActivity : PrinotroFlutterActivity()
