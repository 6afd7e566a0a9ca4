/*
 * Function object that capitalizes one word through BorrowingModelMapper.capitalize, as
 * joinToString needs.
 */
package app.borrowing

class CapitalizeWordLambda(private val mapper: BorrowingModelMapper) : (String) -> String {
    override fun invoke(s: String): String {
        return mapper.capitalize(s)
    }
}
