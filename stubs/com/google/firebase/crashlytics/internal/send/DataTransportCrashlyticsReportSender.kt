// Stands for Crashlytics' DataTransportCrashlyticsReportSender; a(report) is its transform to bytes.
package com.google.firebase.crashlytics.internal.send

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport

object DataTransportCrashlyticsReportSender {
    @JvmStatic
    fun a(report: CrashlyticsReport): ByteArray = report.toString().toByteArray()
}
