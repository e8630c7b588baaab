package app.savings.coordinator

/** An event of the savings coordinator: a child screen's output wrapped for handleOutput. */
interface SavingsOutput
