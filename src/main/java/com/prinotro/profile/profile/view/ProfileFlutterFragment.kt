/*
 * Adds nothing to PrinotroFlutterFragment; all of its behaviour is inherited.
 */
package com.prinotro.profile.profile.view

import com.prinotro.backstage.base.base.PrinotroFlutterFragment

class ProfileFlutterFragment : PrinotroFlutterFragment()
