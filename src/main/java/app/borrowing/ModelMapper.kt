package app.borrowing

/**
 * Marks a class that turns server models into the rows a screen shows.
 */
interface ModelMapper
