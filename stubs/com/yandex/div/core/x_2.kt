// Stands for DivKit's DivViewFacade: the view side that div actions are handled on.
package com.yandex.div.core

interface x_2
