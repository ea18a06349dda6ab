/*
 * Keeps the given Context in a private field to satisfy ContextAware, and adds no members of its
 * own.
 */
package app.dependencies

import android.content.Context
import services.ContextAware

class ContextHolder(private val context: Context) : ContextAware
