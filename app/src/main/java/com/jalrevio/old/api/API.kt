/*
 * Empty interface; AppModuleTest expects one shared instance from the graph.
 */
package com.jalrevio.old.api

interface API
