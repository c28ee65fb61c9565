/*
 * Keeps a reference to an Android Service, readable through the service property.
 */
package app.di3

import android.app.Service

class ServiceHolder(val service: Service)
