@file:JvmName("BuyInteractionUtils")

package com.valrebex.networking2

import com.valrebex.networking2.enums.DownloadType
import com.valrebex.networking2.enums.StreamAccessType
import com.valrebex.networking2.enums.asEnum

/**
 * @returns this interaction's [DownloadType] if possible, otherwise [DownloadType.UNKNOWN]
 */
val BuyInteraction.downloadType: DownloadType
    get() = download.asEnum(DownloadType.UNKNOWN)

/**
 * @returns this interactions [StreamAccessType] if possible, otherwise [StreamAccessType.UNKNOWN]
 */
val BuyInteraction.streamType: StreamAccessType
    get() = stream.asEnum(StreamAccessType.UNKNOWN)
