// Stands for DivKit's CpuUsageHistogramReporter.
package com.yandex.div.histogram

interface CpuUsageHistogramReporter
