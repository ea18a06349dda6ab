/*
 * Lets code name UnivUiRoute as RouteWithShapes; both are one type.
 */
package app.route

typealias RouteWithShapes = UnivUiRoute
