/*
 * Keeps an offline SQLite copy of event data for judging: delegates, program schedules with their
 * sub-programs, categories, questions, judge mappings and contestant lists, plus scores, remarks,
 * mobile settings and cached API responses. Every method opens the shared mDatabase handle through
 * openDatabase and closes it through closeDatabase before returning, so two calls running at the
 * same time would close the handle under each other. Schedule data arrives through insertPrograms
 * and insertDelegates, and scoring screens read it back through getContestantProgramSchedules and
 * getContestantProgramSchedules2. Local scores and remarks are saved by insertDelegateScoring or
 * insertDelegateScoring2 with flag 10, and getContestantScores and getContestantRemarks export
 * those pending rows as JSON. updateContestantAnswersFlag then sets flag 20 on exported rows,
 * while insertScoringHistory replaces every row not flagged 10 with server history.
 */
package com.gardera.nevendo

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log
import android.widget.Toast

import com.gardera.nevendo.model.ContestantRemarks
import com.gardera.nevendo.model.Delegate
import com.gardera.nevendo.model.ProgramAnswers
import com.gardera.nevendo.model.ProgramSchedule

import org.json.JSONArray
import org.json.JSONObject

/**
 * The database file is opened directly by path in openDatabase and not through the helper's
 * getWritableDatabase, so the version number passed here and the empty onCreate and onUpgrade only
 * matter if other code asks the helper itself for a database. The file and its tables must already
 * exist, because nothing in this class creates them.
 */
class DBOffline(private val mContext: Context) : SQLiteOpenHelper(mContext, DBNAME, null, 1) {

    /**
     * This is the single handle shared by every method. It stays null until the first open and
     * keeps pointing at the closed object after closeDatabase, which is why openDatabase tests
     * isOpen as well as null.
     */
    private var mDatabase: SQLiteDatabase? = null
     var globalStuffs = GlobalStuffs()

    /**
     * Reuses the current handle while it is open and otherwise opens the file read-write. The
     * methods below call this before their try blocks, so an exception from a missing or
     * unreadable file reaches their callers instead of being caught there.
     */
    fun openDatabase() {
        val dbPath = mContext.getDatabasePath(DBNAME).path
        // The isOpen test matters because a closed handle stays assigned, so without it every call
        // after the first closeDatabase would run against a closed database.
        if (mDatabase == null || !mDatabase!!.isOpen) {
            mDatabase = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE)
        }
    }

    override fun onCreate(db: SQLiteDatabase) {

    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {

    }

    /**
     * Closes the handle but keeps the reference, so the next openDatabase sees isOpen false and
     * reopens the file.
     */
    fun closeDatabase() {
        if (mDatabase != null) {
            mDatabase!!.close()
        }
    }

    /**
     * Opens or reuses the handle before returning it. Every other method here closes the same
     * handle when it finishes, so a database obtained from this property becomes closed as soon as
     * any of them runs.
     */
    val database: SQLiteDatabase?
        get() {
            openDatabase()
            return mDatabase
        }

    /**
     * Upserts each delegate in its own implicit transaction. If one row fails, the rows before it
     * stay written, the handle is closed and the exception is rethrown to the caller. With
     * CONFLICT_REPLACE, SQLite deletes the clashing row and inserts the new one, so any columns
     * not put here fall back to their defaults.
     */
    @Throws(Exception::class)
    fun insertDelegates(list: ArrayList<Delegate>) {
        openDatabase()
        try {
            for (item in list) {
                val insert = ContentValues()
                insert.put("delegate_id", item.delegate_id)
                insert.put("delegate_badge_id", item.delegate_badge_id)
                insert.put("delegate_badge_name", item.delegate_badge_name)
                insert.put("delegate_company", item.delegate_company)
                insert.put("thumbnail", item.thumbnail)
                insert.put("thumbnail", item.thumbnail)
                insert.put("d_country", item.d_country)
                mDatabase!!.insertWithOnConflict(
                    "delegates",
                    null,
                    insert,
                    SQLiteDatabase.CONFLICT_REPLACE
                )
            }
            // The close happens inside the try on success, and the catch closes again before
            // rethrowing, so the handle is closed on both paths.
            closeDatabase()
        } catch (e: Exception) {
            e.printStackTrace()
            closeDatabase()
            throw e
        }
    }

    /**
     * Rewrites one main schedule entry and all of its sub-programs inside a single transaction,
     * despite the parameter name "list". Any exception is printed and swallowed; because
     * setTransactionSuccessful is then skipped, the whole rewrite rolls back and the caller gets
     * no signal that it failed.
     */
    fun insertPrograms(list: ProgramSchedule) {
        openDatabase()
        try {
            mDatabase?.beginTransaction()
            // Every program_schedule row with this date is removed first, including sub-program
            // rows stored under the same date, so the day's schedule ends up exactly as delivered.
            // For example, a sub-program dropped on the server for that date disappears here.
            mDatabase!!.delete(
                "program_schedule",
                "program_schedule_date=?",
                arrayOf(list.program_schedule_date)
            )
            val insertMain = ContentValues()
            insertMain.put("program_schedule_id", list.program_schedule_id)
            insertMain.put("program_schedule_title", list.program_schedule_title)
            insertMain.put("program_schedule_date", list.program_schedule_date)
            insertMain.put("program_schedule_start", list.program_schedule_start)
            insertMain.put("program_schedule_end", list.program_schedule_end)
            insertMain.put("program_schedule_type", list.program_schedule_type)
            insertMain.put("program_schedule_parent_id", list.program_schedule_parent_id)
            insertMain.put("program_schedule_order", list.program_schedule_order)
            insertMain.put("program_schedule_open", list.program_schedule_open)
            insertMain.put(
                "program_schedule_judgement_type",
                list.program_schedule_judgement_type
            )
            // With CONFLICT_REPLACE, a row that clashes on a unique key is replaced whole instead
            // of making the insert fail.
            mDatabase!!.insertWithOnConflict(
                "program_schedule",
                null,
                insertMain,
                SQLiteDatabase.CONFLICT_REPLACE
            )
            // Contestant rows are cleared by main-program id once, before the loop. The loop then
            // re-inserts each sub-program's contestants, so the stored list for the main program
            // is rebuilt from the sub-programs alone.
            mDatabase!!.delete(
                "contestant_program_schedules",
                "contestant_program_schedules_mainprogram_id=?",
                arrayOf(
                    list.program_schedule_id.toString()
                )
            )

            // When sub_program is null, only the main row is written. The contestant rows for this
            // main program were already deleted above and are not rebuilt.
            val subPgmList = list.sub_program
            if (subPgmList != null) {
                for (subPgmtItem in subPgmList) {
                    // Before each sub-program is re-inserted, the categories, questions and judge
                    // mapping tied to its id are deleted, so items removed on the server do not
                    // linger locally. Questions are matched where program_questions_subcategory
                    // equals the sub-program id.
                    mDatabase!!.delete(
                        "program_categories",
                        "program_schedule_id=?",
                        arrayOf(
                            subPgmtItem.program_schedule_id.toString()
                        )
                    )
                    mDatabase!!.delete(
                        "program_questions",
                        "program_questions_subcategory=?",
                        arrayOf(subPgmtItem.program_schedule_id.toString())
                    )
                    mDatabase!!.delete(
                        "judge_programs",
                        "judge_programs_program_id=?",
                        arrayOf(
                            subPgmtItem.program_schedule_id.toString()
                        )
                    )
                    // The sub-program goes into the same program_schedule table as the main entry,
                    // told apart by its program_schedule_parent_id value.
                    val insertSub = ContentValues()
                    insertSub.put("program_schedule_id", subPgmtItem.program_schedule_id)
                    insertSub.put("program_schedule_title", subPgmtItem.program_schedule_title)
                    insertSub.put("program_schedule_date", subPgmtItem.program_schedule_date)
                    insertSub.put("program_schedule_start", subPgmtItem.program_schedule_start)
                    insertSub.put("program_schedule_end", subPgmtItem.program_schedule_end)
                    insertSub.put("program_schedule_type", subPgmtItem.program_schedule_type)
                    insertSub.put(
                        "program_schedule_parent_id",
                        subPgmtItem.program_schedule_parent_id
                    )
                    insertSub.put("program_schedule_order", subPgmtItem.program_schedule_order)
                    insertSub.put("program_schedule_open", subPgmtItem.program_schedule_open)
                    insertSub.put(
                        "program_schedule_judgement_type",
                        subPgmtItem.program_schedule_judgement_type
                    )
                    mDatabase!!.insertWithOnConflict(
                        "program_schedule",
                        null,
                        insertSub,
                        SQLiteDatabase.CONFLICT_REPLACE
                    )
                    // Each sub-program carries at most one judge mapping. Its question ids are
                    // stored as a comma-joined string, for example [3, 7, 9] becomes "3,7,9",
                    // which validateScoreEntry splits back into integers. Null questions give a
                    // null column.
                    val judges = subPgmtItem.judges
                    if (judges != null) {
                        val judgeMapContent = ContentValues()
                        judgeMapContent.put("judge_programs_id", judges.judge_programs_id)
                        judgeMapContent.put(
                            "judge_programs_program_id",
                            judges.judge_programs_program_id
                        )
                        judgeMapContent.put("judge_programs_judge_id", judges.judge_programs_judge_id)
                        judgeMapContent.put("questions",judges.questions?.joinToString(","))
                        mDatabase!!.insertWithOnConflict(
                            "judge_programs", null, judgeMapContent, SQLiteDatabase.CONFLICT_REPLACE
                        )
                    }
                    // The category row is stored with the sub-program id in program_schedule_id,
                    // so the delete at the top of the next sync for this sub-program can find it
                    // again.
                    val subCategories = subPgmtItem.sub_categories
                    if (subCategories != null) {
                        val insertCategories = ContentValues()
                        insertCategories.put(
                            "program_categories_id",
                            subCategories.program_categories_id
                        )
                        insertCategories.put(
                            "program_categories_name",
                            subCategories.program_categories_name
                        )
                        insertCategories.put(
                            "program_categories_parent",
                            subCategories.program_categories_parent
                        )
                        insertCategories.put(
                            "program_schedule_id",
                            subPgmtItem.program_schedule_id
                        )
                        mDatabase!!.insertWithOnConflict(
                            "program_categories",
                            null,
                            insertCategories,
                            SQLiteDatabase.CONFLICT_REPLACE
                        )
                        // Questions come nested under the category and are upserted one by one.
                        // Star count and step size travel with each question into the table.
                        val questions = subCategories.questions
                        if (questions != null) {
                            for (questionItem in questions) {
                                val insertQuestions = ContentValues()
                                insertQuestions.put(
                                    "program_questions_id",
                                    questionItem.program_questions_id
                                )
                                insertQuestions.put(
                                    "program_questions_category",
                                    questionItem.program_questions_category
                                )
                                insertQuestions.put(
                                    "program_questions_subcategory",
                                    questionItem.program_questions_subcategory
                                )
                                insertQuestions.put(
                                    "program_questions_question",
                                    questionItem.program_questions_question
                                )
                                insertQuestions.put(
                                    "program_questions_shortquestion",
                                    questionItem.program_questions_shortquestion
                                )
                                insertQuestions.put(
                                    "program_questions_hint",
                                    questionItem.program_questions_hint
                                )
                                insertQuestions.put(
                                    "program_question_starcount",
                                    questionItem.program_question_starcount
                                )
                                insertQuestions.put(
                                    "program_question_stepsize",
                                    questionItem.program_question_stepsize
                                )
                                mDatabase!!.insertWithOnConflict(
                                    "program_questions",
                                    null,
                                    insertQuestions,
                                    SQLiteDatabase.CONFLICT_REPLACE
                                )
                            }
                        }
                    }
                    // Each contestant row links a delegate to both the main program and the
                    // sub-program and carries a chest number and an attendance value.
                    // validateScoreEntry later reads attendance '1' as present.
                    val pepList = subPgmtItem.contestant_list
                    if (pepList != null) {
                        for (itemPep in pepList) {
                            val insertPep = ContentValues()
                            insertPep.put(
                                "contestant_program_schedules_id",
                                itemPep.contestant_program_schedules_id
                            )
                            insertPep.put(
                                "contestant_program_schedules_mainprogram_id",
                                itemPep.contestant_program_schedules_mainprogram_id
                            )
                            insertPep.put(
                                "contestant_program_schedules_program_id",
                                itemPep.contestant_program_schedules_program_id
                            )
                            insertPep.put(
                                "contestant_program_schedules_delegate_id",
                                itemPep.contestant_program_schedules_delegate_id
                            )
                            insertPep.put(
                                "contestant_program_schedules_chest_no",
                                itemPep.contestant_program_schedules_chest_no
                            )
                            insertPep.put("attendance", itemPep.attendance)
                            mDatabase!!.insertWithOnConflict(
                                "contestant_program_schedules",
                                null,
                                insertPep,
                                SQLiteDatabase.CONFLICT_REPLACE
                            )
                        }
                    }

                }
            }
            // Only this call makes the endTransaction in the finally block commit. Any exception
            // before it leaves every delete and insert above rolled back.
            mDatabase?.setTransactionSuccessful()

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            mDatabase?.endTransaction()
            closeDatabase()
        }
    }

    /**
     * Builds one Delegate per contestant of the main program, with _question mapping each question
     * id of the category to that contestant's rating in the sub-program, or to null when
     * unanswered. The ids are written straight into the SQL text, so no bind arguments are passed.
     * Exceptions are printed, and whatever was collected before the failure is returned.
     */
    fun getContestantProgramSchedules(
        mainPgmId: Int,
        programId: Int,
        categoryId: Int
    ): ArrayList<Delegate> {
        openDatabase()
        val delegateList = ArrayList<Delegate>()
        try {
            // The program_questions join has no link to the contestant, so each contestant yields
            // one row per question of the category. For example, 3 contestants and 4 questions
            // give 12 rows. If the category has no questions, the LEFT JOIN still gives one row
            // per contestant with a null question id.
            val selectQuery =
                "SELECT  delegates.delegate_id, delegates.delegate_badge_id,delegates.delegate_badge_name," +
                        "delegates.delegate_company,delegates.thumbnail," +
                        "delegates.d_country, program_questions.program_questions_id, " +
                        "programme_answers.programme_answers_rating, contestant_remarks.contestant_remarks_text, contestant_program_schedules.attendance, contestant_program_schedules.contestant_program_schedules_chest_no FROM contestant_program_schedules JOIN delegates ON " +
                        "delegates.delegate_id = contestant_program_schedules.contestant_program_schedules_delegate_id " +
                        "AND contestant_program_schedules.contestant_program_schedules_mainprogram_id='$mainPgmId' LEFT JOIN program_questions ON program_questions.program_questions_subcategory='$categoryId' LEFT JOIN programme_answers ON programme_answers.programme_answers_contestant_id=contestant_program_schedules.contestant_program_schedules_delegate_id AND  programme_answers.programme_answers_question_id=program_questions.program_questions_id AND programme_answers.programme_answers_subprogram_id='$programId' LEFT JOIN contestant_remarks ON contestant_remarks.contestant_remarks_subprogram_id='$programId' AND contestant_remarks.contestant_remarks_contestant_id=contestant_program_schedules.contestant_program_schedules_delegate_id ORDER BY contestant_program_schedules.contestant_program_schedules_chest_no"
            Log.d(
                "query",
                "getContestantProgramSchedules $selectQuery "
            )
            val cursor = mDatabase!!.rawQuery(
                selectQuery,
                null
            )
            if (cursor.count > 0) {
                cursor.moveToFirst()
                while (!cursor.isAfterLast) {
                    // Rows are ordered by chest number, so a delegate's rows arrive together, but
                    // the lookup still scans the whole list for each row.
                    val contestantId = cursor.getInt(0)
                    val existObj = delegateList.firstOrNull { it.delegate_id == contestantId }
                    if (existObj != null) {
                        // For a delegate already seen, only the rating of this row's question is
                        // added. Name, remarks, attendance and chest number all come from the
                        // delegate's first row.
                        if (existObj._question == null) {
                            existObj._question = HashMap()
                        }
                        // A null question id from the empty-category case is read by getInt as 0,
                        // which leaves a key 0 mapped to null.
                        existObj._question?.set(
                            cursor.getInt(6),
                            if (cursor.isNull(7)) null else cursor.getDouble(7)
                        )
                    } else {
                        val itemOb = Delegate(contestantId)
                        itemOb.delegate_badge_id = cursor.getString(1)
                        itemOb.delegate_badge_name = cursor.getString(2)
                        itemOb.delegate_company = cursor.getString(3)
                        itemOb.thumbnail = cursor.getString(4)
                        itemOb.d_country = cursor.getString(5)
                        itemOb._question = HashMap()
                        itemOb._question?.set(
                            cursor.getInt(6),
                            if (cursor.isNull(7)) null else cursor.getDouble(7)
                        )
                        // The remark is joined by sub-program and contestant only, not by
                        // category, so the same text shows for every category of that sub-program.
                        itemOb._remarks = cursor.getString(8)
                        itemOb.attendance = cursor.getInt(9)
                        // When a chest number is stored, it overwrites delegate_badge_id, so
                        // callers reading the badge id get the chest number instead.
                        val chestNo = cursor.getString(10)
                        if(chestNo!=null)
                        {
                            itemOb.delegate_badge_id=chestNo
                        }
                        delegateList.add(itemOb)
                    }
                    cursor.moveToNext()
                }
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            closeDatabase()
        }
        return delegateList
    }

    /**
     * Collects every stored answer of one delegate across the given sub-programs into _question2.
     * Each key has the form "questionId_subcategoryId_subprogramId"; question 5 in subcategory 2
     * of sub-program 31 becomes "5_2_31". insertDelegateScoring2 expects exactly this format. The
     * delegate is returned even on error or with no rows, with an empty map.
     */
    fun getContestantProgramSchedules2(programId: List<Int>, delegateId: Int): Delegate {
        openDatabase()
        val delegate = Delegate(delegateId)
        delegate._question2 = HashMap()
        try {
            // An empty programId list produces "IN ()", which SQLite accepts and treats as
            // matching nothing.
            val selectQuery =
                "SELECT  programme_answers.programme_answers_question_id, " +
                        "programme_answers_subcategory_id,programme_answers_subprogram_id, programme_answers.programme_answers_rating, contestant_remarks.contestant_remarks_text FROM programme_answers LEFT JOIN contestant_remarks ON contestant_remarks.contestant_remarks_contestant_id='$delegateId' " +
                        "AND contestant_remarks.contestant_remarks_subprogram_id=programme_answers.programme_answers_subprogram_id " +
                        "WHERE  programme_answers.programme_answers_contestant_id='$delegateId' AND" +
                        " programme_answers.programme_answers_subprogram_id IN (${programId.joinToString(",")}" +
                        ")"
            Log.d(
                "query",
                "getContestantProgramSchedules2 $selectQuery "
            )
            val cursor = mDatabase!!.rawQuery(
                selectQuery,
                null
            )
            if (cursor.count > 0) {
                cursor.moveToFirst()
                while (!cursor.isAfterLast) {
                    val questionId = cursor.getInt(0)
                    delegate._question2!!.set(
                        "${questionId}_${cursor.getInt(1)}_${cursor.getInt(2)}",
                        if (cursor.isNull(3)) null else cursor.getDouble(3)
                    )
                    // Remarks are joined per sub-program, so when several sub-programs have
                    // remarks, the text from the last row read is the one kept.
                    if (cursor.getString(4) != null) {
                        delegate._remarks = cursor.getString(4)
                    }
                    cursor.moveToNext()
                }
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            closeDatabase()
        }
        return delegate
    }


    /**
     * Returns the ids of contestants marked present (attendance '1') in the main program who have
     * fewer stored answers for this sub-program and category than the number of questions
     * expected. A null judgementType and the default 10 both take the plain category-count branch.
     * Errors are printed and an empty or partial list is returned.
     */
    fun validateScoreEntry(
        subprogramId: Int,
        mainPgmId: Int,
        categoryId: Int,
        judgementType: Int? = 10
    ): ArrayList<Int> {
        openDatabase()
        val delegateList = ArrayList<Int>()
        try {
            // This start value stays only if the count cursor yields no row. In that case any
            // present contestant with fewer than 10000 answers is listed.
            var count = 10000
            var qCountQuery =
                "SELECT count(*) FROM program_questions WHERE program_questions.program_questions_subcategory='$categoryId'"

            // Judgement type 20: only the questions mapped to the judge count
            if (judgementType == 20) {

                // For judgement type 20, the expected count is limited to the questions mapped to
                // this sub-program's judge, and only the first judge_programs row is read.
                qCountQuery =
                    "SELECT judge_programs.questions " +
                            "FROM judge_programs " +
                            "WHERE judge_programs.judge_programs_program_id='$subprogramId'"
                Log.d(
                    "validateScoreEntry",
                    "judgementType $qCountQuery "
                )
                var selectedQuestions=ArrayList<Int>()
                val oCursorQuestion = mDatabase?.rawQuery(qCountQuery, null)
                if (oCursorQuestion != null) {
                    if (oCursorQuestion.count > 0) {
                        oCursorQuestion.moveToFirst()
                        // Splits the stored string and drops parts that are not integers, for
                        // example "3, 7,x" becomes [3, 7]. A null column gives an empty list.
                        selectedQuestions=  ArrayList((oCursorQuestion.getString(0) ?: "").split(",").mapNotNull { it.trim().toIntOrNull() })
                    }
                    oCursorQuestion.close()
                }
                // This keeps only the mapped questions that belong to the category. For example,
                // mapped "3,7,9" with category questions 3 and 9 gives a count of 2. An empty list
                // gives "IN ()", a count of 0 and then no contestant listed, since no answer count
                // is below 0.
                qCountQuery="SELECT count(*) FROM program_questions WHERE program_questions.program_questions_id IN ("+selectedQuestions.joinToString(",")+") " +
                        " AND program_questions.program_questions_subcategory='$categoryId'"

                val oCursorQuestion2 = mDatabase?.rawQuery(qCountQuery, null)
                if (oCursorQuestion2 != null) {
                    if (oCursorQuestion2.count > 0) {
                        oCursorQuestion2.moveToFirst()
                        count = oCursorQuestion2.getInt(0)
                    }
                    oCursorQuestion2.close()
                }



            } else {
                Log.d(
                    "validateScoreEntry",
                    "qCountQuery $qCountQuery "
                )
                // Without judge mapping, every question of the category counts.
                val oCursorQuestion = mDatabase?.rawQuery(qCountQuery, null)
                if (oCursorQuestion != null) {
                    if (oCursorQuestion.count > 0) {
                        oCursorQuestion.moveToFirst()
                        count = oCursorQuestion.getInt(0)
                    }
                    oCursorQuestion.close()
                }
            }




            // The subquery counts the delegate's answer rows for this sub-program and category,
            // including rows whose rating is null. SQLite lets the alias c appear in WHERE. For
            // example, with count 4, a contestant with 3 answers is returned and one with 4 is
            // not.
            val selectQuery =
                "SELECT delegates.delegate_id,(SELECT count(*) FROM programme_answers WHERE programme_answers.programme_answers_subprogram_id='$subprogramId' AND " +
                        "programme_answers.programme_answers_subcategory_id='$categoryId' AND " +
                        "programme_answers.programme_answers_contestant_id=delegates.delegate_id) as c " +
                        "from contestant_program_schedules " +
                        "JOIN  delegates ON delegates.delegate_id= contestant_program_schedules.contestant_program_schedules_delegate_id " +
                        "WHERE contestant_program_schedules.contestant_program_schedules_mainprogram_id='$mainPgmId'" +
                        " AND contestant_program_schedules.attendance='1' " +
                        "AND c<$count"

            Log.d(
                "validateScoreEntry",
                "validateScoreEntry $selectQuery "
            )
            val cursor = mDatabase!!.rawQuery(
                selectQuery,
                null
            )
            if (cursor.count > 0) {
                cursor.moveToFirst()
                while (!cursor.isAfterLast) {
                    val contestantId = cursor.getInt(0)
                    delegateList.add(contestantId)
                    cursor.moveToNext()
                }
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            closeDatabase()
        }
        return delegateList
    }

    /**
     * Loads server scoring history while keeping local entries that have not been uploaded. Rows
     * not flagged 10 are deleted and each incoming score and remark is upserted on its composite
     * key, all in one transaction. Failures roll back, show a Toast and rethrow as a new Exception
     * that carries only the message.
     */
    @Throws(Exception::class)
    fun insertScoringHistory(score: ArrayList<ProgramAnswers>, remarks: ArrayList<ContestantRemarks>) {
        openDatabase()
        try {
            mDatabase?.beginTransaction()
            // "IS NOT 10" also matches rows whose flag is NULL, which "!= 10" would skip, so
            // server rows stored without a flag are cleared too.
            mDatabase?.delete("programme_answers", "flag IS NOT 10", null)
            mDatabase?.delete("contestant_remarks", "flag IS NOT 10", null)
            // Only flag-10 rows survive the deletes. When an incoming score matches one of them,
            // the update writes the server values but leaves its flag at 10, because flag is not
            // among the columns put here.
            for (item in score) {
                val queryArgs = arrayOf(
                    item.programme_answers_question_id.toString(),
                    item.programme_answers_subprogram_id.toString(),
                    item.programme_answers_subcategory_id.toString(),
                    item.programme_answers_contestant_id.toString()
                )
                val cursor = mDatabase!!.rawQuery(
                    "SELECT id FROM programme_answers "
                            + "WHERE "
                            + " programme_answers_question_id=? "
                            + "AND programme_answers_subprogram_id=? "
                            + "AND programme_answers_subcategory_id=? "
                            + "AND programme_answers_contestant_id=? ",
                    queryArgs
                )
                val insertValues = ContentValues()
                insertValues.put("programme_answers_rating", item.programme_answers_rating)
                insertValues.put("programme_answers_contestant_id", item.programme_answers_contestant_id)
                insertValues.put("programme_answers_question_id", item.programme_answers_question_id)
                insertValues.put("programme_answers_subcategory_id", item.programme_answers_subcategory_id)
                insertValues.put("programme_answers_subprogram_id", item.programme_answers_subprogram_id)
                if (cursor.count > 0) {
                    mDatabase!!.update(
                        "programme_answers", insertValues,
                        " programme_answers_question_id=? "
                                + "AND programme_answers_subprogram_id=? "
                                + "AND programme_answers_subcategory_id=? "
                                + "AND programme_answers_contestant_id=? ",
                        queryArgs
                    )
                } else {
                    mDatabase!!.insertOrThrow("programme_answers", null, insertValues)
                }
                cursor.close()
            }
            // Remarks are matched on subcategory, sub-program and contestant, and updated or
            // inserted the same way as the scores above.
            for (item in remarks) {
                val queryArgs = arrayOf(
                    item.contestant_remarks_subcategory_id.toString(),
                    item.contestant_remarks_subprogram_id.toString(),
                    item.contestant_remarks_contestant_id.toString()
                )
                val cursor = mDatabase!!.rawQuery(
                    "SELECT id FROM contestant_remarks "
                            + "WHERE "
                            + " contestant_remarks_subcategory_id=? "
                            + "AND contestant_remarks_subprogram_id=? "
                            + "AND contestant_remarks_contestant_id=? ",
                    queryArgs
                )
                val insertValues = ContentValues()
                insertValues.put("contestant_remarks_id", item.contestant_remarks_id)
                insertValues.put("contestant_remarks_text", item.contestant_remarks_text)
                insertValues.put("contestant_remarks_subcategory_id", item.contestant_remarks_subcategory_id)
                insertValues.put("contestant_remarks_contestant_id", item.contestant_remarks_contestant_id)
                insertValues.put("contestant_remarks_subprogram_id", item.contestant_remarks_subprogram_id)
                if (cursor.count > 0) {
                    mDatabase!!.update(
                        "contestant_remarks", insertValues,
                        " contestant_remarks_subcategory_id=? "
                                + "AND contestant_remarks_subprogram_id=? "
                                + "AND contestant_remarks_contestant_id=? ",
                        queryArgs
                    )
                } else {
                    mDatabase!!.insertOrThrow("contestant_remarks", null, insertValues)
                }
                cursor.close()
            }
            mDatabase?.setTransactionSuccessful()


            // Ending the transaction after setTransactionSuccessful commits it. The handle is then
            // closed on this success path.
            mDatabase?.endTransaction()
            closeDatabase()

        } catch (e: Exception) {
            e.printStackTrace()
            // The inTransaction check keeps endTransaction from being called when the failure came
            // after the transaction had already ended, since ending with no open transaction would
            // throw again.
            if (mDatabase?.inTransaction() == true) {
                mDatabase?.endTransaction()
            }
            closeDatabase()
            // Toast.makeText needs a thread with a Looper, so this failure path depends on the
            // caller's thread.
            Toast.makeText(mContext.applicationContext, e.localizedMessage ?: "Error", Toast.LENGTH_SHORT).show()
            throw Exception(e.localizedMessage)
        }
    }

    /**
     * Saves one judge's ratings and remark for one delegate in one sub-program and category,
     * flagging each row 10 as pending upload. There is no transaction, so every row commits on its
     * own, and an error leaves earlier rows written, shows a Toast and is swallowed.
     */
    fun insertDelegateScoring(
        item: Delegate,
        subProgramId: Int,
        categoryId: Int,
        remarks: String?
    ) {
        openDatabase()
        try {
            item._question?.forEach { entry ->
                val queryArgs = arrayOf(
                    entry.key.toString(),
                    subProgramId.toString(),
                    categoryId.toString(),
                    item.delegate_id.toString()
                )
                val cursor = mDatabase!!.rawQuery(
                    "SELECT id FROM programme_answers "
                            + "WHERE "
                            + " programme_answers_question_id=? "
                            + "AND programme_answers_subprogram_id=? "
                            + "AND programme_answers_subcategory_id=? "
                            + "AND programme_answers_contestant_id=? ",
                    queryArgs
                )
                val insertValues = ContentValues()
                // This looks up the same value as entry.value.
                insertValues.put("programme_answers_rating", item._question!![entry.key])
                insertValues.put("programme_answers_contestant_id", item.delegate_id)
                insertValues.put("programme_answers_question_id", entry.key)
                insertValues.put("programme_answers_subcategory_id", categoryId)
                insertValues.put("programme_answers_subprogram_id", subProgramId)
                insertValues.put("flag", 10)
                // An existing row is updated even when the new rating is null, which clears a
                // stored rating. A missing row is created only for a non-null rating.
                if (cursor.count > 0) {
                    mDatabase!!.update(
                        "programme_answers", insertValues,
                        " programme_answers_question_id=? "
                                + "AND programme_answers_subprogram_id=? "
                                + "AND programme_answers_subcategory_id=? "
                                + "AND programme_answers_contestant_id=? ",
                        queryArgs
                    )
                } else if (item._question!![entry.key] != null) {
                    // do not add blank entries
                    mDatabase!!.insertOrThrow("programme_answers", null, insertValues)
                }
                cursor.close()
            }

            val cursor = mDatabase!!.rawQuery(
                "SELECT id FROM contestant_remarks "
                        + "WHERE "
                        + " contestant_remarks_subcategory_id=? "
                        + "AND contestant_remarks_subprogram_id=? "
                        + "AND contestant_remarks_contestant_id=?",
                arrayOf(
                    categoryId.toString(),
                    subProgramId.toString(),
                    item.delegate_id.toString()
                )
            )
            val insertValues = ContentValues()
            insertValues.put("contestant_remarks_text", remarks)
            insertValues.put("contestant_remarks_contestant_id", item.delegate_id)
            insertValues.put("contestant_remarks_subcategory_id", categoryId)
            insertValues.put("contestant_remarks_subprogram_id", subProgramId)
            insertValues.put("flag", 10)
            // As with ratings, an existing remark is overwritten even with null or "", but a new
            // one is inserted only when the text is non-empty.
            if (cursor.count > 0) {
                mDatabase!!.update(
                    "contestant_remarks", insertValues,
                    " contestant_remarks_subcategory_id=? "
                            + "AND contestant_remarks_subprogram_id=? "
                            + "AND contestant_remarks_contestant_id=?",
                    arrayOf(
                        categoryId.toString(),
                        subProgramId.toString(),
                        item.delegate_id.toString()
                    )
                )
            } else if (remarks != null && remarks != "") {
                // do not add blank remarks
                mDatabase!!.insertOrThrow("contestant_remarks", null, insertValues)
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(mContext.applicationContext, e.localizedMessage ?: "Error", Toast.LENGTH_SHORT).show()
        } finally {
            closeDatabase()
        }
    }

    /**
     * Same saving rules as insertDelegateScoring, but the ratings span several sub-programs, taken
     * from keys in the "questionId_subcategoryId_subprogramId" format built by
     * getContestantProgramSchedules2. A key with fewer than three parts throws inside the loop;
     * rows already written stay, and a Toast reports the error.
     */
    fun insertDelegateScoring2(
        _question: HashMap<String, Double?>,
        delegateId: Int,
        remarks: String?,programsIds:List<String>?
    ) {
        openDatabase()
        try {
            // keys are "questionId_subcategoryId_subprogramId"
            _question.forEach { entry ->
                val keys=entry.key.split("_")
                // The arguments follow the WHERE order of question, sub-program, subcategory, so
                // "5_2_31" binds as 5, 31, 2.
                val queryArgs = arrayOf(
                    keys[0],
                    keys[2],
                    keys[1],
                delegateId.toString()
                )
                val cursor = mDatabase!!.rawQuery(
                    "SELECT id FROM programme_answers "
                            + "WHERE "
                            + " programme_answers_question_id=? "
                            + "AND programme_answers_subprogram_id=? "
                            + "AND programme_answers_subcategory_id=? "
                            + "AND programme_answers_contestant_id=? ",
                    queryArgs
                )
                val insertValues = ContentValues()
                insertValues.put("programme_answers_rating", _question[entry.key])
                insertValues.put("programme_answers_contestant_id", delegateId)
                insertValues.put("programme_answers_question_id", keys[0])
                insertValues.put("programme_answers_subcategory_id", keys[1])
                insertValues.put("programme_answers_subprogram_id", keys[2])
                insertValues.put("flag", 10)
                if (cursor.count > 0) {
                    mDatabase!!.update(
                        "programme_answers", insertValues,
                        " programme_answers_question_id=? "
                                + "AND programme_answers_subprogram_id=? "
                                + "AND programme_answers_subcategory_id=? "
                                + "AND programme_answers_contestant_id=? ",
                        queryArgs
                    )
                } else if (_question[entry.key] != null) {
                    // do not add blank entries
                    mDatabase!!.insertOrThrow("programme_answers", null, insertValues)
                }
                cursor.close()
            }

            // entries are "subprogramId_subcategoryId"
            programsIds?.forEach { item->

                val keys=item.split("_")

            val cursor = mDatabase!!.rawQuery(
                "SELECT id FROM contestant_remarks "
                        + "WHERE "
                        + " contestant_remarks_subcategory_id=? "
                        + "AND contestant_remarks_subprogram_id=? "
                        + "AND contestant_remarks_contestant_id=?",
                arrayOf(
                    keys[1],
                    keys[0],
                    delegateId.toString()
                )
            )
            val insertValues = ContentValues()
            insertValues.put("contestant_remarks_text", remarks)
            insertValues.put("contestant_remarks_contestant_id", delegateId)
            insertValues.put("contestant_remarks_subcategory_id", keys[1])
            insertValues.put("contestant_remarks_subprogram_id", keys[0])
            insertValues.put("flag", 10)
            if (cursor.count > 0) {
                mDatabase!!.update(
                    "contestant_remarks", insertValues,
                    " contestant_remarks_subcategory_id=? "
                            + "AND contestant_remarks_subprogram_id=? "
                            + "AND contestant_remarks_contestant_id=?",
                    arrayOf(
                        keys[1],
                        keys[0],
                        delegateId.toString()
                    )
                )
            } else if (remarks != null && remarks != "") {
                // do not add blank remarks
                mDatabase!!.insertOrThrow("contestant_remarks", null, insertValues)
            }
            cursor.close()
        } }catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(mContext.applicationContext, e.localizedMessage ?: "Error", Toast.LENGTH_SHORT).show()
        } finally {
            closeDatabase()
        }
    }

    /**
     * Exports pending scores (flag 10) as JSON, optionally only for one sub-program. The rating is
     * read with getString, so it travels as text, and updateContestantAnswersFlag compares that
     * text back against the table. Errors leave an empty or partial array.
     */
    fun getContestantScores(programId: Int? = null) : JSONArray {
        openDatabase()
        val profileObj = JSONArray()
        try {
            var cursor: Cursor? = null
                if (mDatabase != null) {
                    val selectQuery = StringBuilder("SELECT  id,programme_answers_id,programme_answers_rating, programme_answers_contestant_id, programme_answers_question_id, programme_answers_subcategory_id, programme_answers_subprogram_id FROM programme_answers WHERE flag=10 ").append(if(programId!=null)"AND programme_answers_subprogram_id='$programId'" else "")
                    cursor = mDatabase!!.rawQuery(selectQuery.toString(), null)
                }
            if (cursor!!.count > 0) {
                cursor.moveToFirst()
                while (!cursor.isAfterLast) {
                    val itemOb = JSONObject()
                    itemOb.put("id", cursor.getInt(0))
                    itemOb.put("programme_answers_id", cursor.getInt(1))
                    // Reading as a string keeps a null rating null instead of turning it into 0.
                    itemOb.put("programme_answers_rating", cursor.getString(2))
                    itemOb.put("programme_answers_contestant_id", cursor.getInt(3))
                    itemOb.put("programme_answers_question_id", cursor.getInt(4))
                    itemOb.put("programme_answers_subcategory_id", cursor.getInt(5))
                    itemOb.put("programme_answers_subprogram_id", cursor.getInt(6))
                    profileObj.put(itemOb)
                    cursor.moveToNext()
                }
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        finally {
            closeDatabase()
        }
        return profileObj
    }

    /**
     * Exports pending remarks (flag 10) as JSON in the same way as getContestantScores, with an
     * optional sub-program filter.
     */
    fun getContestantRemarks(programId: Int? = null) : JSONArray {
        openDatabase()
        val profileObj = JSONArray()
        try {
            var cursor: Cursor? = null
            if (mDatabase != null) {
                val selectQuery = StringBuilder("SELECT  id,contestant_remarks_id,contestant_remarks_text, contestant_remarks_contestant_id, contestant_remarks_subcategory_id, contestant_remarks_subprogram_id FROM contestant_remarks WHERE flag=10 ").append(if(programId!=null)" AND contestant_remarks_subprogram_id='$programId'" else "")
                cursor = mDatabase!!.rawQuery(selectQuery.toString(), null)
            }
            if (cursor!!.count > 0) {
                cursor.moveToFirst()
                while (!cursor.isAfterLast) {
                    val itemOb = JSONObject()
                    itemOb.put("id", cursor.getInt(0))
                    itemOb.put("contestant_remarks_id", cursor.getInt(1))
                    itemOb.put("contestant_remarks_text", cursor.getString(2))
                    itemOb.put("contestant_remarks_contestant_id", cursor.getInt(3))
                    itemOb.put("contestant_remarks_subcategory_id", cursor.getInt(4))
                    itemOb.put("contestant_remarks_subprogram_id", cursor.getInt(5))
                    profileObj.put(itemOb)
                    cursor.moveToNext()
                }
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        finally {
            closeDatabase()
        }
        return profileObj
    }

    /**
     * Sets flag 20 on each exported row only while its rating or text still equals the exported
     * value, so a row edited again after export keeps flag 10 and is exported next time. All
     * updates share one transaction and roll back together on any error. The returned array is
     * always empty.
     */
    fun updateContestantAnswersFlag(score : JSONArray, remarks : JSONArray) : JSONArray {
        openDatabase()
        val profileObj = JSONArray()
        try {
            mDatabase?.beginTransaction()
            val cv = ContentValues()
            // These ContentValues hold only the flag, so the updates below change nothing else on
            // the matched rows.
            cv.put("flag", 20)

            for (i in 0 until score.length()) {
                val makeFlat = score.getJSONObject(i)
                // Both the row id and the exported value must match. For example, id 12 exported
                // with rating "4.0" is not flagged if the rating has since become 5.0.
                mDatabase?.update("programme_answers", cv, "id=? AND programme_answers_rating=?", arrayOf(makeFlat.getInt("id").toString(), makeFlat.getString("programme_answers_rating").toString()))

            }
            for (i in 0 until remarks.length()) {
                val makeFlat = remarks.getJSONObject(i)
                mDatabase?.update("contestant_remarks", cv, "id=? AND contestant_remarks_text=?", arrayOf(makeFlat.getInt("id").toString(), makeFlat.getString("contestant_remarks_text").toString()))

            }
            mDatabase?.setTransactionSuccessful()

        } catch (e: Exception) {
            e.printStackTrace()
        }
        finally {
            mDatabase?.endTransaction()
            closeDatabase()
        }
        return profileObj
    }

    /**
     * Replaces the stored settings of one event: its rows are deleted, then each key and value is
     * inserted. There is no transaction, so a failure part way leaves only some settings in place
     * and returns false. A null map just clears the event's settings and returns true.
     */
    fun insertMobileSettings(eventId: Int, map: HashMap<String, String>?) : Boolean
    {
        openDatabase()
        try {
            mDatabase?.delete("mobile_settings", "event_id=?", arrayOf(eventId.toString()))
            map?.forEach { entry ->

                val insertValues = ContentValues()
                insertValues.put("settings_key", entry.key)
                insertValues.put("settings_value", entry.value)
                insertValues.put("event_id", eventId)
                mDatabase?.insertOrThrow(
                    "mobile_settings", null, insertValues
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        } finally {
            closeDatabase()
        }
        return true
    }

    /**
     * Caches an API response keyed on api_type and, when given, api_query: an existing match is
     * updated and otherwise a new row is inserted. With a null query, the match is on api_type
     * alone, so the update overwrites every row of that type, including rows stored with a query.
     * Returns false on any error.
     */
    fun insertData(api:String,query:String?, data:String,date:String): Boolean {
        openDatabase()
        try {


            val insertValues = ContentValues()
            insertValues.put("api_type", api)
            insertValues.put("api_query", query)
            insertValues.put("data", data)
            insertValues.put("date", date)
            // This query and the update's where clause below must list the same placeholders in
            // the same order as args, which is api first and then query.
            val queryStr="SELECT * FROM apis WHERE api_type=?  ${if (query!=null) " AND api_query=?" else ""} "
            val args=ArrayList<String>()
            args.add(api)
            if(query!=null)
            {
                args.add(query)
            }

            val cursor = mDatabase!!.rawQuery(
                queryStr
                , args.toTypedArray()
            )
            if (cursor.count > 0) {
                mDatabase?.update(
                    "apis", insertValues,
                    "api_type=?  ${if (query==null) "" else " AND api_query=?"} ",
                    args.toTypedArray()
                )
            } else {
                mDatabase?.insertOrThrow(
                    "apis", null, insertValues
                )
            }
            cursor.close()

        } catch (e: Exception) {
            e.printStackTrace()
            return false
        } finally {
            closeDatabase()
        }
        return true
    }

    /**
     * Returns the data of the newest row, the highest id, for the type and optional query, or null
     * when nothing matches or an error occurs. With no query, any row of that type qualifies.
     */
    fun getData(api:String,query:String?=null) : String? {
        openDatabase()

        var data:String?=null
        try {
            val args=ArrayList<String>()
            args.add(api)
            if(query!=null)
            {
                args.add(query)
            }

             val cursor = mDatabase!!.rawQuery("SELECT data FROM apis WHERE api_type=?  ${if (query!=null) " AND api_query=?" else ""} ORDER BY id desc LIMIT 1",args.toTypedArray())
            if (cursor.count > 0) {
                if (cursor.moveToFirst()) {
                    data=  cursor.getString(0)
                }

            }
            cursor.close()

        } catch (e: Exception) {
            e.printStackTrace()

        } finally {
            closeDatabase()
        }
        return data
    }

    /**
     * Removes every cached API row. It returns false only if the delete throws.
     */
    fun deleteApiData() : Boolean {
        openDatabase()

        try {
            mDatabase?.delete("apis", "1=1", null)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        } finally {
            closeDatabase()
        }
        return true
    }

    companion object {
         /**
          * The name is read on every openDatabase call but passed to the helper only at
          * construction, so changing it after a DBOffline is created makes openDatabase use a
          * different file from the one the helper was given.
          */
         var DBNAME: String = GlobalStuffs.DBNAME_OFFLINE
    }
}
