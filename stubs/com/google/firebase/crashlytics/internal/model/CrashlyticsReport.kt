// Stands for Crashlytics' CrashlyticsReport.
package com.google.firebase.crashlytics.internal.model

open class CrashlyticsReport
