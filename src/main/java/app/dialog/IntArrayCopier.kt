/*
 * Copies one index from an IntArray into a nullable array, skipping indices past the source's end.
 */
package app.dialog

class IntArrayCopier(private val source: IntArray, private val target: Array<Int?>): (Int) -> Unit {

    override fun invoke(index: Int) {

        if (source.size > index) {
            target[index] = source[index]
        }
    }
}
