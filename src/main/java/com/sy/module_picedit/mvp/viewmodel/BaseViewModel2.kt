/*
 * Serves as the base for screen view models, publishing loading, finish, countdown, elapsed-time
 * and permission results through LiveData the screen observes. Every publisher uses postValue, so
 * the helpers can be called from worker threads such as the IO coroutines of the built-in scope;
 * its SupervisorJob keeps one failed child from cancelling the others. The two timers run on
 * RxJava intervals, and each keeps its Disposable so that starting again cancels the previous run.
 */
package com.sy.module_picedit.mvp.viewmodel

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.blankj.utilcode.util.ToastUtils
import com.sy.module_picedit.mvp.viewmodel.data.LoadingData
import com.sy.module_picedit.mvp.viewmodel.data.OtherCodeData
import com.sy.module_picedit.mvp.viewmodel.data.ToastData
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

open class BaseViewModel2:ViewModel() ,CoroutineScope by CoroutineScope(SupervisorJob()+Dispatchers.IO){


    val loadingViewData:MutableLiveData<LoadingData> = MutableLiveData()//显示隐藏加载页面
    val otherStatusData:MutableLiveData<OtherCodeData> = MutableLiveData()//其他一些异常情况数据
    val finishActivityData:MutableLiveData<Int> = MutableLiveData()//完成该页
    var countDownTime:MutableLiveData<Int> = MutableLiveData()//倒计时
    var timeData:MutableLiveData<Long> =MutableLiveData()
    var permissionCheckData = MutableLiveData<Boolean>()//权限请求结果





    /**
     * One instance is changed and reposted by every loading call; it starts at status 1002, the
     * same status hideLoading sets.
     */
    protected var  loadingData: LoadingData = LoadingData(1002)
    protected var  toastData: ToastData = ToastData("")


    protected  fun showLoading(){

        loadingData.status = 1001
        // postValue may merge posts made in quick succession, so observers can see only the last
        // state when show and hide follow each other quickly.
        loadingViewData.postValue(loadingData)
    }
    protected  fun showLoading(tips:String){
        loadingData.status = 1001
        // The tips stay in the shared object, so a later showLoading() without text shows the last
        // tips again.
        loadingData.loadingTips = tips
        loadingViewData.postValue(loadingData)
    }


    protected  fun hideLoading(){
        loadingData.status = 1002
        loadingViewData.postValue(loadingData)
    }
    protected fun showToast(content: String){
        ToastUtils.showShort(content)
    }

    protected  fun finishActivity(){
        finishActivityData.postValue(0)
    }

    protected fun handlerTokenError(){

    }


    //倒计时


    private var downTimeDisposable : Disposable? = null

    fun cancelDownTime(){
        downTimeDisposable?.dispose()
    }
    fun startCountDownTime(count:Int){
        // Disposing any running countdown first keeps only one countdown posting to countDownTime.
        cancelDownTime()
        // Emits 0 up to count − 1, one value per second starting at once; count must not be
        // negative.
        Observable.intervalRange(0,count.toLong(),0,1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(object : Observer<Long>{
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
                downTimeDisposable = d
            }

            override fun onNext(t: Long) {
                // Posts the remaining milliseconds: count 3 gives 3000, 2000, 1000, and 0 is never
                // posted.
                val time = count-t.toInt()
                countDownTime.postValue(time*1000)


            }

            override fun onError(e: Throwable) {
            }

        })
    }



    private var timeDisposable : Disposable? = null

    fun cancelTime(){
        timeDisposable?.dispose()
    }
    fun startTime(){
        // The observer keeps its own counter rather than using the emitted index, so each start
        // restarts from 0.
        var count = 0L
        cancelTime()
        Observable.interval(0, 1000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(object : Observer<Long>{
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
                timeDisposable = d
            }

            override fun onNext(t: Long) {

                // Posts 0 at once, then 1000, 2000 and so on each second, until cancelTime
                // disposes the interval.
                timeData.postValue(count*1000)
                count+=1


            }

            override fun onError(e: Throwable) {
            }

        })
    }

    fun checkPermission(activity:AppCompatActivity,vararg  permissions:String){
        val rxPermissions = RxPermissions(activity)
        var canPermission = 0
        // With no permissions passed, the count 0 equals size 0 and true is posted.
        permissions.forEach {
            if(rxPermissions.isGranted(it)){
                canPermission += 1
            }
        }
        // When all are already granted, true is posted without showing a request.
        if(canPermission == permissions.size){
            permissionCheckData.postValue(true)
        }else{
            // RxPermissions emits one Boolean that is true only if every requested permission is
            // granted, so a partial grant posts false and shows the refusal toast.
            rxPermissions.request(*permissions).subscribe({
                if(!it)showToast("权限已被拒绝！")
                permissionCheckData.postValue(it)
            })
        }
    }
}
