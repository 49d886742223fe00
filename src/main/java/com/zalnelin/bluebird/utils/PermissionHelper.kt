/*
 * Holds a Fragment reference and declares no other members.
 */
package com.zalnelin.bluebird.utils

import androidx.fragment.app.Fragment

class PermissionHelper(val fragment: Fragment)
