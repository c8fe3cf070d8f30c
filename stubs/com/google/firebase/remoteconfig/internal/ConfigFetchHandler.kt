// Stands for Firebase Remote Config's ConfigFetchHandler, with its FetchResponse.
package com.google.firebase.remoteconfig.internal

class ConfigFetchHandler {
    open class FetchResponse
}
