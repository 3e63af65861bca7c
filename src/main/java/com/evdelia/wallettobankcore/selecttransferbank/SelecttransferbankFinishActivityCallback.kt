/*
 * Lets other code close the bank selection screen without knowing its type.
 */
package com.evdelia.wallettobankcore.selecttransferbank

interface SelecttransferbankFinishActivityCallback {
    fun finishSelectBankActivity()
}
