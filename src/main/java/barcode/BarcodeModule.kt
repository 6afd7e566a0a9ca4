package barcode

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hands the library-card screens their barcode renderer.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class BarcodeModule {
    @Binds
    abstract fun bindBarcodeWriter(writer: BarcodeWriterImpl): BarcodeWriter
}
