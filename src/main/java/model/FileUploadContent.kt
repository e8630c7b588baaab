package model

/** A file the user is uploading into the chat. */
class FileUploadContent : MessageContent
