/*
 * Builds Args values, either empty or wrapping the given parameters in their given order.
 */
package app.args

object ArgsFactory {

    fun empty(): Args = Args()

    fun of(vararg parameters: Any?): Args {
        return Args(parameters.toMutableList())
    }
}
