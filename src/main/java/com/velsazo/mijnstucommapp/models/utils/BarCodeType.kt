/*
 * Enumerates the supported barcode formats, each paired with a fixed format string. CODABAR's
 * value is lowercase without the prefix that every other entry carries, so matching against
 * formatValue must use these exact strings.
 */
package com.velsazo.mijnstucommapp.models.utils

enum class BarCodeType(val formatValue: String) {
    CODABAR("codabar"),
    CODE_93("kBarcodeFormatCode93"),
    CODE_39("kBarcodeFormatCode39"),
    ITF("kBarcodeFormatITF"),
    PDF417("kBarcodeFormatPDF417"),
    QR_CODE("kBarcodeFormatQRCode"),
    RSS14("kBarcodeFormatRSS14"),
    RSS_EXPANDED("kBarcodeFormatRSSExpanded"),
    UPC_A("kBarcodeFormatUPCA"),
    UPC_E("kBarcodeFormatUPCE"),
    UPC_EAN_EXTENSION("kBarcodeFormatUPCEANExtension")
}
