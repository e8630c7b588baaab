package model

/** A file attached to a message. */
class FileContent : MessageContent
