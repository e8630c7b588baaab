package service

import client.BaseClient

/** Client of a remote service whose proxy is a ServiceProxy. */
abstract class RemoteClient : BaseClient()
