/*
 * Three internal instance kinds: Singleton, Factory and Scoped.
 */
package app.di.scope

internal enum class InstanceKind { Singleton, Factory, Scoped }
