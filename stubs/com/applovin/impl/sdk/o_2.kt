// Stands for AppLovin's SDK core o_2.
package com.applovin.impl.sdk

open class o_2
