package me.jessyan.art.mvp;

/**
 * This project's replacement for MVPArt's repository manager contract, written from the app's
 * callers. RepositoryManager is the implementation.
 */
public interface IRepositoryManager {
    <T extends IModel> T createRepository(Class<T> repository);

    <T> T createRetrofitService(Class<T> service);
}
