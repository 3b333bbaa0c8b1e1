/*
 * Binds IDataRepository to DataRepository, so injecting the interface gives the singleton
 * repository without writing a provider body.
 */
package com.selvoto.homeservicer.baselib.module;

import com.selvoto.homeservicer.baselib.data.DataRepository;
import com.selvoto.homeservicer.baselib.data.IDataRepository;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class RepositoryModule {

    @Binds
    abstract IDataRepository bindDataRepository(DataRepository dataRepository);
}
