package service

/** One remote API a client logs for. */
class RemoteApi
