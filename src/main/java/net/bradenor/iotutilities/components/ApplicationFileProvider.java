package net.bradenor.iotutilities.components;

import androidx.core.content.FileProvider;

/**
 * Custom FileProvider extension
 */
public class ApplicationFileProvider extends FileProvider {
}
