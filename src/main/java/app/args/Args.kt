/*
 * Gives Koin's ParametersHolder, the definition parameters, the shorter name Args.
 */
package app.args

import org.koin.core.parameter.ParametersHolder

typealias Args = ParametersHolder
