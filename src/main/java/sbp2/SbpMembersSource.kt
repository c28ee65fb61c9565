/*
 * Supplies the SbpMember list as an RxJava Single, which emits the whole list once or fails.
 * AppComponent hands this source out through getSbpMembersSource.
 */
package sbp2

import io.reactivex.Single
import sbp.SbpMember

interface SbpMembersSource {
    fun getSbpMembers(): Single<List<SbpMember>>
}
