package app.domain.repository

/**
 * The in-memory value cache as the domain sees it (CacheRepository); callers only hold it.
 */
interface CacheStore
