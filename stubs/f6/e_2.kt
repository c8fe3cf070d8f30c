// Stands for DivKit's wrapper around a CpuUsageHistogramReporter.
package f6

import com.yandex.div.histogram.CpuUsageHistogramReporter

class e_2(val reporter: CpuUsageHistogramReporter)
