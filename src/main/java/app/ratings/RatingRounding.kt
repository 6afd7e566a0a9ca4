package app.ratings

/**
 * A rating out of 100 as stars out of five, to the nearest half star: 70 gives 3.5.
 */
fun Float.roundRating(): Float = Math.round(this / 10f) / 2f
