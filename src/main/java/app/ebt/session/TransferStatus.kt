package app.ebt.session

enum class TransferStatus {
    INITIATED,
    PENDING,
    FAILED,
    SUCCESS
}
