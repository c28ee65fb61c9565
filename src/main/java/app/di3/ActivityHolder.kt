/*
 * Wraps an Activity in a private field; nothing here reads it back.
 */
package app.di3

import android.app.Activity

class ActivityHolder(private val activity: Activity)
