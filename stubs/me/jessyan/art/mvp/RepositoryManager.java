package me.jessyan.art.mvp;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

/**
 * This project's replacement for MVPArt's repository manager, written from the app's callers:
 * makes each repository through its public constructor taking IRepositoryManager, and each
 * Retrofit service from one Retrofit; both are cached per class.
 */
public class RepositoryManager implements IRepositoryManager {
    private final Retrofit mRetrofit;
    private final Map<Class<?>, Object> mRepositories = new HashMap<>();
    private final Map<Class<?>, Object> mServices = new HashMap<>();

    public RepositoryManager(Retrofit retrofit) {
        mRetrofit = retrofit;
    }

    @Override
    public synchronized <T extends IModel> T createRepository(Class<T> repository) {
        Object model = mRepositories.get(repository);
        if (model == null) {
            try {
                model = repository.getConstructor(IRepositoryManager.class).newInstance(this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create " + repository.getName(), e);
            }
            mRepositories.put(repository, model);
        }
        return repository.cast(model);
    }

    @Override
    public synchronized <T> T createRetrofitService(Class<T> service) {
        Object retrofitService = mServices.get(service);
        if (retrofitService == null) {
            retrofitService = mRetrofit.create(service);
            mServices.put(service, retrofitService);
        }
        return service.cast(retrofitService);
    }
}
