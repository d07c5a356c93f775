/*
 * Maps the two SDK user responses and their planner parts to UserData. Each user mapper hands its
 * planner to the matching planner mapper. Each mapper keeps only the medium picture from
 * getPictures. JvmName gives these functions the Java class name UserDataKt.
 */
@file:JvmName("UserDataKt")

package com.prinotro.profile.userData.model

import com.prinotro.sdk.v2.models.response.GetUserJSON
import com.prinotro.sdk.v2.models.response.UserDataJSON
import com.prinotro.sdk.v2.models.response.getPictures

/**
 * type is converted to text with toString, and a null type stays null.
 */
internal fun GetUserJSON.toModel() = UserData(
    userId = id,
    name = name,
    email = email,
    type = type?.toString(),
    picture = getPictures(pictures)?.medium,
    planner = planner?.toModel()
)

internal fun UserDataJSON.toModel() = UserData(
    userId = id,
    name = name,
    email = email,
    type = type,
    picture = getPictures(pictures)?.medium,
    planner = planner?.toModel(),
)

/**
 * name, formalName and cityNumber become tradeName, corporateName and municipalRegistration, and
 * the note comes from openField1.
 */
internal fun UserDataJSON.UserPlannerJSON.toModel() = UserData.UserPlannerData(
    tradeName = name,
    corporateName = formalName,
    municipalRegistration = this.cityNumber,
    email = email,
    link = link,
    cpf = cpf,
    cnpj = cnpj,
    phone = phone,
    picture = getPictures(pictures)?.medium,
    obs = openField1?.replace("OBS: ", "", true)
)

/**
 * Removes every "OBS: " from the note, ignoring case. For example, "obs: call later" becomes "call
 * later", and a null note stays null.
 */
internal fun GetUserJSON.PlannerInfo.toModel() = UserData.UserPlannerData(
    tradeName = name,
    corporateName = formalName,
    municipalRegistration = municipalRegistration,
    email = email,
    link = link,
    cpf = cpf,
    cnpj = cnpj,
    phone = phone,
    picture = getPictures(pictures)?.medium,
    obs = obs?.replace("OBS: ", "", true)
)
